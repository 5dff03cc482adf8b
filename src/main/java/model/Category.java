/*
 * A Content built from a name only; its description starts null.
 */
package model;

public class Category extends Content {

    public Category(String name) {
        super(name, null);
    }
}
