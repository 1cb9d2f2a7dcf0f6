package app.camerax.support;

/** A use-case camera's request control: job is the job of its running work. */
public final class UseCaseRequestControl {
    public final z6.l1_2 job;

    public UseCaseRequestControl(z6.l1_2 job) {
        this.job = job;
    }
}
