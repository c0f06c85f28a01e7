/*
 * Builds a CustomerEditEntity from string values in a Bundle. It reads the personal fields and one
 * vehicle's details, wraps that vehicle in a list, and passes null as the final constructor
 * argument. The private constructor allows only static use.
 */
package com.renvalix.android.motoguy.domain;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.renvalix.android.motoguy.data.entity.CustomerEditEntity;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;

import java.util.ArrayList;
import java.util.List;

public final class CustomerBuilder {

    private CustomerBuilder() {

    }

    public static CustomerEditEntity buildCustomerModel(@NonNull Bundle infoToSend) {
        // Each key falls back to null when it is absent, so a sparse Bundle yields an entity with
        // null fields and not an exception.
        String customerFirstName = infoToSend.getString("customer_first_name", null);
        String customerLastName = infoToSend.getString("customer_last_name", null);
        String customerPhoneNumber = infoToSend.getString("customer_phone_number", null);
        String customerEmail = infoToSend.getString("customer_email", null);

        String customerCarMake = infoToSend.getString("customer_car_make", null);
        String customerCarModel = infoToSend.getString("customer_car_model", null);
        String customerCarVariant = infoToSend.getString("customer_car_variant", null);
        // The vehicle number is read from the "customer_vehicle_number" key.
        String customerCarNumber = infoToSend.getString("customer_vehicle_number", null);

        String customerCarRegistrationYear = infoToSend.getString("customer_car_registration_year", null);
        // The list always holds exactly one vehicle, even when all of its fields are null.
        List<CustomerVehiclesEntity> vehiclesEntityList = new ArrayList<>();
        CustomerVehiclesEntity vehiclesEntity = new CustomerVehiclesEntity(customerCarMake,
                customerCarModel,
                customerCarVariant,
                customerCarNumber,
                customerCarRegistrationYear);
        vehiclesEntityList.add(vehiclesEntity);
        return new CustomerEditEntity(customerFirstName,
                customerLastName,
                customerPhoneNumber,
                customerEmail,
                vehiclesEntityList,
                null);
    }

}
