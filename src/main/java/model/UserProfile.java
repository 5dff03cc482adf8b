/*
 * Immutable user record that holds only an email address.
 */
package model;

public class UserProfile {

    private final String email;

    public UserProfile(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
