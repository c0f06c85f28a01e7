/*
 * Converts the form values collected in a Bundle into the request entity for creating a service,
 * returned as a one-element list. Missing string keys come out as null, while both service-type
 * flags default to true when absent.
 */
package com.renvalix.android.motoguy.domain;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.common.collect.Lists;
import com.renvalix.android.motoguy.data.entity.LocationEntity;
import com.renvalix.android.motoguy.data.entity.ServiceCreateEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemGroupEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ServiceBuilder {

    /**
     * The private constructor keeps the class from being instantiated, so it only serves the
     * static builder.
     */
    private ServiceBuilder() {
    }

    public static List<ServiceCreateEntity> buildServiceModel(@NonNull Bundle infoToSend) {

        String name = infoToSend.getString("service_name", null);
        String phone = infoToSend.getString("service_phone_number", null);
        String email = infoToSend.getString("service_email", null);
        String address = infoToSend.getString("service_address", null);
        String placeId = infoToSend.getString("place_id", null);
        boolean emergency = infoToSend.getBoolean("service_type_emergency", true);
        boolean planned = infoToSend.getBoolean("service_type_planned", true);

        List<ServiceItemGroupEntity> offers = infoToSend.getParcelableArrayList(
                "service_offers");

        LocationEntity location = null;

        if (infoToSend.containsKey("location")) {
            location = infoToSend.getParcelable("location");
        }

        String managerName = infoToSend.getString("service_manager_name", null);
        String phoneEscalation = infoToSend.getString("service_phone_escalations", null);
        // This key must be present, because Guava's Lists.newArrayList rejects a null array with
        // NullPointerException when the entity is built below.
        String[] images = infoToSend.getStringArray("service_uploaded_photos_id");
        // The uploaded photo ids are logged at error level under the tag PHOTOS on every call.
        Log.e("PHOTOS", Arrays.toString(images));

        List<ServiceCreateEntity> serviceEntity = new ArrayList<>();
        // The arguments are positional, so their order must follow the ServiceCreateEntity
        // constructor; the two nulls leave those slots empty.
        serviceEntity.add(new ServiceCreateEntity(name, null, phone, phoneEscalation, email,
                                                  managerName, placeId, location,
                                                  address, Lists.newArrayList(images), emergency,
                                                  planned, offers, null));

        return serviceEntity;
    }
}
