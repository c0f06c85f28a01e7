package com.renvalix.android.motoguy.data.rest;

/**
 * Application-scoped log manager handed to RESTInterceptor by NetworkModule. It holds no state yet.
 */
public class ApiLogManager {
}
