// Stand-in for CameraX's state observable under another name: k_3 is the LiveData that holds its current state.
package a4;

public class m_2 {
    public Object k_3;

    public m_2() {
    }

    public m_2(Object k_3) {
        this.k_3 = k_3;
    }
}
