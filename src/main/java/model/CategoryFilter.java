package model;

/**
 * The filter chosen on the category screen.
 */
public class CategoryFilter {
}
