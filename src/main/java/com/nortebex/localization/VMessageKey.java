package com.nortebex.localization;

/**
 * Keys of the localized messages in messages.properties.
 */
public enum VMessageKey {
    ERROR_INVALID_INTERVAL_TYPE,
    ERROR_NEGATIVE_INTERVAL_FIELD,
    ERROR_INTERVAL_FIELD_OVERFLOW,
    ERROR_COPY_LOCAL_DISABLED,
    ERROR_UNKNOWN_PROPERTY,
    ERROR_PROPERTY_CONNECT_ONLY,
    ERROR_INVALID_PROPERTY_VALUE,
    ERROR_CANCEL_FAILED
}
