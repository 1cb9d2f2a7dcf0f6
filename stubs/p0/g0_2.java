// Stand-in for the camera plugin's camera-state observer under another name: an androidx.lifecycle.c0_2 Observer.
package p0;

public interface g0_2 extends androidx.lifecycle.c0_2 {
}
