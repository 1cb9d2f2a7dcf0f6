package app.camerax.support;

/** A use-case camera's request control: j is the job of its running work. */
public final class w1_2 {
    public final z6.l1_2 j;

    public w1_2(z6.l1_2 j) {
        this.j = j;
    }
}
