// Stand-in for CameraX's TakePictureManager under another name: l holds the incomplete requests.
package o0;

import java.util.ArrayList;
import java.util.List;

public class r_2 {
    public final List l = new ArrayList();
}
