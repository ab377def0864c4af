/*
 * Declares an empty public class with no fields or methods.
 */
package perfect.policytracker;

public class Totalagt {

}
