package com.rensarel.self_service.data;

/**
 * A response the app needs came back empty.
 */
public class DataNotFoundException extends Exception {

    public DataNotFoundException(String message) {
        super(message);
    }
}
