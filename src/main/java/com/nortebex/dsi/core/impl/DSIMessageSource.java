package com.nortebex.dsi.core.impl;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Loads localized messages from the resource bundles registered per component.
 */
public class DSIMessageSource {
    private final Map<Integer, String> m_bundles = new HashMap<>();
    private String m_vendorName;

    public DSIMessageSource(boolean useDefaultLocale, boolean useMessageFormat) {
    }

    /**
     * @throws java.util.MissingResourceException when the bundle is not there.
     */
    public void registerMessages(String bundleName, int componentId, String componentName) {
        ResourceBundle.getBundle(bundleName);
        m_bundles.put(componentId, bundleName);
    }

    public void setVendorName(String vendorName) {
        m_vendorName = vendorName;
    }

    /**
     * @param locale the locale, or null for the default one.
     */
    public String loadMessage(Locale locale, int componentId, String key, String... params) {
        ResourceBundle bundle = ResourceBundle.getBundle(m_bundles.get(componentId),
                locale == null ? Locale.getDefault() : locale);
        return MessageFormat.format(bundle.getString(key), (Object[]) params);
    }
}
