/*
 * Converts between JSON text and plain beans by reflection, pairing each declared field name with
 * a JSON key and reaching the value through a setX or getX accessor built from that name. fromJson
 * goes through toObject, which calls setField for the class's own fields and then its direct
 * superclass's fields; setField recurses into toObject for nested bean fields. toJson and
 * toJsonArray use fillJson, which walks the class and each ancestor up to Object. Failures on
 * single fields are swallowed, so a missing accessor or a mismatched type just leaves that field
 * unset or that key absent.
 */
package com.meldator.manufacturelib.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * convert bean to/from json through its getters and setters.
 */
public class JsonUtil {

    /**
     * Convert json to bean.
     * 
     * @param cls The class to create .For list, give the cls of list content.
     */
    public static Object fromJson(String json, Class<?> cls) throws Exception {
        // Null input gives null. Malformed text makes the JSONArray or JSONObject constructor
        // throw, and that exception reaches the caller.
        if (json == null) {
            return null;
        }

        json = json.trim();
        // After trimming, a leading "[" means a list. Each element must be a JSON object, or
        // getJSONObject throws, and each one becomes a cls instance, so the result is a List
        // rather than a cls.
        if (json.startsWith("[")) {
            JSONArray array = new JSONArray(json);
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toObject(array.getJSONObject(i), cls));
            }

            return list;
        } else {
            JSONObject jsonObj = new JSONObject(json);
            return toObject(jsonObj, cls);
        }
    }

    private static Object toObject(JSONObject jsonObj, Class<?> cls) {
        Object obj = null;
        try {
            // This needs an accessible no-arg constructor. Any exception thrown in this block
            // turns the whole result into null.
            obj = cls.newInstance();
            Field[] fields = cls.getDeclaredFields();
            for (Field field : fields) {
                setField(cls, jsonObj, field, obj);
            }

            // Must add the super class
            Class<?> superCls = cls.getSuperclass();
            // Only the direct superclass is read here, so fields declared further up the hierarchy
            // are not filled. Setters for these fields are looked up on the superclass itself.
            Field[] superFields = superCls.getDeclaredFields();
            for (Field field : superFields) {
                setField(superCls, jsonObj, field, obj);
            }
        } catch (Exception se) {
            obj = null;
        }

        return obj;
    }

    private static void setField(Class<?> cls, JSONObject jsonObj, Field field, Object obj) {
        String fieldName = field.getName();
        // A key absent from the JSON leaves the field at whatever the constructor set.
        if (jsonObj.has(fieldName)) {
            // For example, field "errNum" becomes "setErrNum". getDeclaredMethod finds only
            // methods declared on that exact class whose parameter type equals the field type.
            String setMethod =
                    "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
            try {
                Class<?> fieldCls = field.getType();
                String fieldClsName = fieldCls.getName();
                Method method = cls.getDeclaredMethod(setMethod, fieldCls);
                if (fieldCls == String.class) {
                    method.invoke(obj, jsonObj.getString(fieldName));
                } else if (fieldCls == Integer.class || "int".equals(fieldClsName)) {
                    method.invoke(obj, jsonObj.getInt(fieldName));
                } else if (fieldCls == Long.class || "long".equals(fieldClsName)) {
                    method.invoke(obj, jsonObj.getLong(fieldName));
                } else if (fieldCls == Float.class || "float".equals(fieldClsName)) {
                    // Float and short values are read as text and then parsed: JSON 3.5 becomes
                    // "3.5" and then 3.5f. For a short field, a value of 3.5 throws
                    // NumberFormatException and the field is skipped.
                    method.invoke(obj, Float.parseFloat(jsonObj.getString(fieldName)));
                } else if (fieldCls == Short.class || "short".equals(fieldClsName)) {
                    method.invoke(obj, Short.parseShort(jsonObj.getString(fieldName)));
                } else if (fieldCls == Double.class || "double".equals(fieldClsName)) {
                    method.invoke(obj, jsonObj.getDouble(fieldName));
                } else if (fieldCls == Boolean.class || "boolean".equals(fieldClsName)) {
                    method.invoke(obj, jsonObj.getBoolean(fieldName));
                } else if (fieldCls == Timestamp.class) {
                    // Timestamp and Date fields are built from epoch milliseconds, matching what
                    // fillJson writes.
                    method.invoke(obj, new Timestamp(jsonObj.getLong(fieldName)));
                } else if (fieldCls == java.util.Date.class) {
                    method.invoke(obj, new java.util.Date(jsonObj.getLong(fieldName)));
                } else {
                    // Any other type is treated as a nested bean. A JSON array or a scalar here
                    // makes getJSONObject throw, so the field stays unset. If toObject fails, the
                    // setter receives null.
                    method.invoke(obj, toObject(jsonObj.getJSONObject(fieldName), fieldCls));
                }
            } catch (Exception se) {
            }
        }
    }

    /**
     * Convert bean to json.
     */
    public static String toJson(Object obj) {
        // Null gives an empty string, not the text "null".
        if (obj == null) {
            return "";
        }

        String ret = "";
        Class<?> cls = obj.getClass();
        // Only an object whose runtime class is exactly ArrayList takes the array path. Other List
        // implementations go to the bean branch.
        if (cls == ArrayList.class || cls == List.class) {
            JSONArray array = new JSONArray();
            List<?> list = (ArrayList<?>) obj;
            for (int i = 0; i < list.size(); i++) {
                Object elem = list.get(i);
                array.put(fillJson(null, elem, elem.getClass()));
            }
            ret = array.toString();
        } else {
            JSONObject json = new JSONObject();
            json = fillJson(json, obj, cls);
            Class<?> superCls = cls.getSuperclass();
            if (superCls != Object.class) {
                fillJson(json, obj, superCls);
            }
            ret = json.toString();
        }

        return ret;
    }


    /**
     * convert bean to jsonArray. ONLY support ArrayList and List.
     */
    public static JSONArray toJsonArray(Object obj) {
        // Any non-ArrayList input gives null here, whereas toJson would serialize it as a bean.
        if (obj == null) {
            return null;
        }

        JSONArray ret = null;
        Class<?> cls = obj.getClass();
        if (cls == ArrayList.class || cls == List.class) {
            JSONArray array = new JSONArray();
            List<?> list = (ArrayList<?>) obj;
            for (int i = 0; i < list.size(); i++) {
                Object elem = list.get(i);
                array.put(fillJson(null, elem, elem.getClass()));
            }
            ret = array;
        }

        return ret;
    }

    private static JSONObject fillJson(JSONObject jsonObj, Object obj, Class<?> cls) {
        if (jsonObj == null) {
            jsonObj = new JSONObject();
        }

        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            try {
                String getMethodName =
                        "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
                // A boolean field "enabled" needs getEnabled(); an isEnabled() getter is not
                // found, and the field is left out.
                Method method = cls.getDeclaredMethod(getMethodName);
                Object fieldData = method.invoke(obj);
                // Null values are omitted entirely, so the key is absent rather than holding JSON
                // null.
                if (fieldData == null) {
                    continue;
                }

                Class<?> fieldCls = field.getType();
                String fieldClsName = fieldCls.getName();
                if (fieldCls == String.class || fieldCls == Integer.class || fieldCls == Long.class
                        || fieldCls == Short.class || fieldCls == Double.class
                        || fieldCls == Boolean.class || fieldCls == Float.class
                        || "int".equals(fieldClsName) || "long".equals(fieldClsName)
                        || "float".equals(fieldClsName) || "short".equals(fieldClsName)
                        || "double".equals(fieldClsName) || "boolean".equals(fieldClsName)) {
                    jsonObj.put(fieldName, fieldData);
                } else if (fieldCls == Timestamp.class) {
                    // Dates are written as epoch milliseconds, so setField can read them back with
                    // getLong.
                    jsonObj.put(fieldName, ((Timestamp) fieldData).getTime());
                } else if (fieldCls == java.util.Date.class) {
                    jsonObj.put(fieldName, ((java.util.Date) fieldData).getTime());
                } else if (fieldCls == java.util.List.class) {
                    // Only fields declared exactly as List come here. toJsonArray returns null
                    // unless the value's runtime class is ArrayList, and org.json's put with a
                    // null value removes the key.
                    JSONArray subJsonArray = toJsonArray(fieldData);
                    jsonObj.put(fieldName, subJsonArray);
                } else {
                    // Other field types become nested objects, built from their own getters and
                    // superclass chain.
                    JSONObject subJsonObj = fillJson(null, fieldData, fieldCls);
                    jsonObj.put(fieldName, subJsonObj);
                }
            } catch (Exception e) {
            }
        }

        // The recursion climbs to the class just below Object, and each ancestor's getters are
        // looked up on that ancestor.
        Class<?> superCls = cls.getSuperclass();
        if (superCls != Object.class) {
          fillJson(jsonObj, obj, superCls); 
        }
        
        return jsonObj;
    }
}
