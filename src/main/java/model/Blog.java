/*
 * A Content with a name and a description, nothing more.
 */
package model;

public class Blog extends Content {

    public Blog(String name, String description) {
        super(name, description);
    }
}
