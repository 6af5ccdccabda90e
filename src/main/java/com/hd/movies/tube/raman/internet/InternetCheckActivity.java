/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.hd.movies.tube.raman.internet;

public class InternetCheckActivity {
}
