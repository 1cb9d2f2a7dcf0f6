package app.camera.util;

import java.util.ArrayList;
import java.util.List;

/** Camera-pipe's camera presence state: f = collecting, c = last camera ids, e = their count, d = pending listeners. */
public class FlowState {
    public boolean f = true;
    public final Object b = new Object();
    public Object c;
    public int e;
    public final List<Object> d = new ArrayList<>();
}
