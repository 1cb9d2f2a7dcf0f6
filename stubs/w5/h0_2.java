// Stand-in for the camera plugin's pigeon reply callback under another name: a Function1 taking the Kotlin Result (b6.g_2).
package w5;

public interface h0_2 extends p6.l_2 {
}
