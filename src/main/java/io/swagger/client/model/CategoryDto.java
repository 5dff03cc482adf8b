/*
 * Immutable pair of an id and a name; the id is a boxed Long, so it can be null.
 */
package io.swagger.client.model;

/**
 * A menu category as the API gives it.
 */
public class CategoryDto {

    private Long id;
    private String name;

    public CategoryDto(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
