/*
 * Single-method contract that maps two input strings to one result string.
 */
package app.service;

public interface StringTransformer {
    String transform(String str, String str2);
}
