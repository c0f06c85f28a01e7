package com.renvalix.android.motoguy.tools.autorizing;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Utils class for loading phone and token for debug or production mode from file like json
 */
public class PhoneAndTokenSource {

    /**
     * Map presentation of content got from file
     * Key - phone
     * Value - token
     */
    @NonNull
    private final Map<String, String> testItems;

    /**
     * Use it once you get file or entries in phone to token from
     *
     * @param testItems - map with sms setting {phone, token}
     */
    private PhoneAndTokenSource(@NonNull Map<String, String> testItems) {
        // Read-only view of the map that build() creates and does not keep elsewhere, so the
        // contents are fixed after construction.
        this.testItems = Collections.unmodifiableMap(testItems);
    }

    /**
     * Check if phone is exist in map
     *
     * @return true if phone is exist in source map - false otherwise
     */
    public boolean containsPhone(@NonNull final String phone) {
        return testItems.containsKey(phone);
    }

    /**
     * Get token for phone if phone is exist otherwise return null
     *
     * @param phone - phone from
     * @return {@link String} - token or null
     */
    public String getPhoneToken(@NonNull final String phone) {
        // Returns null for an unknown phone. With the default creator, tokens come back with the
        // "debug_" prefix.
        return testItems.get(phone);
    }

    /**
     * Builder of {@link PhoneAndTokenSource}.
     */
    public static class Builder {

        /**
         * Reads "phone_number" as the key and "test_token" as the value from each array element.
         */
        private static final EntryCreator<JsonObject, Map.Entry<String, String>> DEFAULT_CREATOR =
                new EntryCreator<JsonObject, Map.Entry<String, String>>() {
                    @Override
                    public Map.Entry<String, String> createEntry(JsonObject json) {
                        return new JsonObjectMapEntry(json);
                    }
                };

        /**
         * Must be set by one of the using* methods before build(), or creating the
         * InputStreamReader throws NullPointerException.
         */
        @Nullable
        private InputStream fileInputStream;
        /**
         * Stays null until withEntryCreator or withDefaultEntryCreator is called. build() then
         * fails on the first array element, though an empty array still builds.
         */
        @NonNull
        private EntryCreator<JsonObject, Map.Entry<String, String>> entryCreator;

        public Builder() {
        }

        public Builder usingFileInputStream(@NonNull InputStream stream) {
            this.fileInputStream = stream;

            return this;
        }

        public Builder usingFileContent(@NonNull String jsonContentString) {
            // getBytes() encodes with the platform default charset.
            InputStream stream = new ByteArrayInputStream(jsonContentString.getBytes());

            return usingFileInputStream(stream);
        }

        public Builder usingFile(@NonNull File file) {

            InputStream fileStream;
            try {
                fileStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // A missing file fails here, when the builder is configured, not later in build().
                throw new RuntimeException(e);
            }

            return usingFileInputStream(fileStream);
        }

        public Builder usingFilePath(@NonNull String filePath) {
            File file = new File(filePath);

            return usingFile(file);
        }

        public Builder withEntryCreator(@NonNull EntryCreator<JsonObject, Map.Entry<String, String>> entryCreator) {
            this.entryCreator = entryCreator;

            return this;
        }

        public Builder withDefaultEntryCreator() {

            return withEntryCreator(DEFAULT_CREATOR);
        }

        @NonNull
        public PhoneAndTokenSource build() {

            // try-with-resources closes the supplied stream, so each stream can feed only one
            // build().
            try (InputStreamReader fileReader = new InputStreamReader(fileInputStream);
                 BufferedReader bufferedReader = new BufferedReader(fileReader)) {

                JsonParser parser = new JsonParser(); //Json parser from google gson
                // The root must be a JSON array of objects, or the casts throw ClassCastException.
                // An empty array yields an empty source.
                JsonArray root = (JsonArray) parser.parse(bufferedReader);

                Map<String, String> devicesTokenMap = new HashMap<>();
                for (int i = 0; i < root.size(); i++) {
                    JsonObject childJsonObject = (JsonObject) root.get(i);

                    Map.Entry<String, String> entry = entryCreator.createEntry(childJsonObject);

                    // If a phone appears more than once, the last entry wins.
                    devicesTokenMap.put(entry.getKey(), entry.getValue());
                }

                return new PhoneAndTokenSource(devicesTokenMap);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Interface for create map entry (phone - token). Used for custom source extension
     *
     * @param <J> - extenstion json element
     * @param <E> - creating entry
     */
    public interface EntryCreator<J, E> {

        E createEntry(J json);
    }

    /**
     * Simple implementation if source is simple json array of object with phone/token
     */
    private static final class JsonObjectMapEntry implements Map.Entry<String, String> {

        private static final String PHONE_KEY = "phone_number";
        private static final String TOKEN_KEY = "test_token";
        private static final String DEBUG_PREFIX = "debug_";

        private final String keyProperty;
        private final String valueProperty;
        public final JsonObject object;

        /**
         * Create map entry with custom json property which elements extract and using as key or value
         *
         * @param object - object with key or json property
         * @param keyProperty - key property in json
         * @param valueProperty - value property in json
         */
        JsonObjectMapEntry(JsonObject object, String keyProperty, String valueProperty) {
            this.keyProperty = keyProperty;
            this.valueProperty = valueProperty;
            this.object = object;
        }

        /**
         * Create standart {@link JsonObjectMapEntry#JsonObjectMapEntry(JsonObject, String, String)}
         * where phone from {@link JsonObjectMapEntry#PHONE_KEY} and token {@link JsonObjectMapEntry#TOKEN_KEY}
         *
         * @param object - object with key or json property
         */
        public JsonObjectMapEntry(JsonObject object) {
            this(object, PHONE_KEY, TOKEN_KEY);
        }

        @Override
        public String getKey() {
            // Throws NullPointerException if the property is absent, because JsonObject.get
            // returns null for missing members.
            return object.get(keyProperty).getAsString();
        }

        @Override
        public String getValue() {
            // {"phone_number":"111","test_token":"abc"} gives key "111" and value "debug_abc".
            return DEBUG_PREFIX + object.get(valueProperty).getAsString();
        }

        /**
         * Writes the new value into the underlying json object.
         * @param newValue
         * @return String - the previous value
         */
        @Override
        public String setValue(String newValue) {
            // The returned old value is the raw token without "debug_", while getValue adds the
            // prefix. The new value is written into the shared json object.
            String oldValue = object.get(valueProperty).getAsString();
            object.addProperty(valueProperty, newValue);

            return oldValue;
        }
    }
}
