/*
 * Immutable wrapper around one CategoryFragment reference, passed to code that needs the fragment.
 */
package listener;

import com.matkit.CategoryFragment;

/**
 * Gives the category screen to the actions that act on it, such as choosing a filter.
 */
public class CategoryFragmentHolder {

    public final CategoryFragment fragment;

    public CategoryFragmentHolder(CategoryFragment fragment) {
        this.fragment = fragment;
    }
}
