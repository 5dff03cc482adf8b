package model;

/**
 * A product as the product screen stores it.
 */
public class ProductRecord {
}
