/* Stand-in for DataFixerUpper's DynamicOps: the strings and maps of one data format. */
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {

    T createString(String value);

    DataResult<String> getStringValue(T input);

    T createMap(Map<String, T> map);

    DataResult<Map<String, T>> getMap(T input);
}
