/*
 * Mutable name and description shared by Category, Blog, Page and Product;
 * TranslationApi.applyEntries overwrites them in place.
 */
package model;

/**
 * A name and a description: what translation reads and writes on categories, blogs, pages and
 * products.
 */
public class Content {

    private String name;
    private String description;

    public Content(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Lists show the name. */
    @Override
    public String toString() {
        return name;
    }
}
