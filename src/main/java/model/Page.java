/*
 * A Content page that adds nothing beyond a name and a description.
 */
package model;

public class Page extends Content {

    public Page(String name, String description) {
        super(name, description);
    }
}
