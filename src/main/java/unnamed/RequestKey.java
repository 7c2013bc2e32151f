/*
 * A class whose only member is a constructor taking a string and two ints.
 */
package unnamed;

public class RequestKey {
 public RequestKey(String value, int first, int second) {}
}
