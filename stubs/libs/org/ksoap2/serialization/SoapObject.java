/*
 * Stand-in for ksoap2-android (com.google.code.ksoap2-android is not served), written from this
 * app's calls: a named element in a namespace with its properties, in order.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    private final String namespace;
    private final String name;
    final List<String> keys = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String key, Object value) {
        keys.add(key);
        values.add(value);
        return this;
    }

    public int getPropertyCount() {
        return keys.size();
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    /**
     * A missing key gives null in this stub, unlike ksoap2, which throws a RuntimeException.
     */
    public Object getProperty(String key) {
        int i = keys.indexOf(key);
        return i < 0 ? null : values.get(i);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append("{");
        for (int i = 0; i < keys.size(); i++) {
            sb.append(keys.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return sb.append('}').toString();
    }
}
