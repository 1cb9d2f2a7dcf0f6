// Stand-in for kotlinx.coroutines.CompletableJob under another name: a job its owner completes, joined with p.
package z6;

public interface f0_2 extends l1_2 {
}
