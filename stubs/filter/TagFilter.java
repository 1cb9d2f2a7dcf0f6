// Stand-in for the NFC plugin's tag filter: a = the tag technologies it accepts.
package filter;

import java.util.Collection;

public class TagFilter {
    public final Collection a;

    public TagFilter(Collection a) {
        this.a = a;
    }
}
