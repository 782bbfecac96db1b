/*
 * An immutable search result for one runner, fixed in the constructor with no checks, so null
 * names or a negative distance are kept as given; PhotoActivityTest shows runner 7 as "42 km".
 */
package cz.dalmenia.teribear.data;

/**
 * A runner found by the number search: name and kilometres run.
 */
public class Participant {

    private final String firstName;
    private final String lastName;
    private final int distance;

    public Participant(String firstName, String lastName, int distance) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.distance = distance;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getDistance() {
        return distance;
    }
}
