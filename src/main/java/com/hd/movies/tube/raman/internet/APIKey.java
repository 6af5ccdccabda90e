/*
 * Holds one public constant developer key string, readable by any code without creating an
 * instance.
 */
package com.hd.movies.tube.raman.internet;

public class APIKey {
    public static final String DEVELOPER_KEY = "YOUR_API_KEY";

}
