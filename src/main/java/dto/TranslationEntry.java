/*
 * Mutable record; TranslationApi sets every field except translation when building, and parse sets
 * translation later.
 */
package dto;

/**
 * One text sent for translation: what it is (type, key), where it goes back (index into the
 * list sent, subIndex and optionIndex inside the item), and the translation that came back.
 */
public class TranslationEntry {

    public int index;
    public int subIndex;
    public int optionIndex;
    public String key;
    public String type;
    public String text;
    public String translation;
}
