/*
 * Callback that hands the value it receives straight to the held continuation through resumeWith.
 * Every classId branch does the same thing, so classId does not change its behaviour.
 */
package app.replay;

import Ge.i_2;

import R7.d_2;
import R7.f_2;

public final class ResumeWithCallback implements f_2 {
    public final int classId;
    /**
     * The continuation that the value is delivered to once the callback fires.
     */
    public final i_2 continuation;

    public ResumeWithCallback(i_2 cancellableContinuation, int i4) {
        this.classId = i4;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void a(d_2 googleMap) {
        switch (this.classId) {
            case 0:
                // The received value is passed unchanged as the continuation's result.
                this.continuation.resumeWith(googleMap);
                break;
            case 1:
                this.continuation.resumeWith(googleMap);
                break;
            case 2:
                this.continuation.resumeWith(googleMap);
                break;
            case 3:
                this.continuation.resumeWith(googleMap);
                break;
            case 4:
                this.continuation.resumeWith(googleMap);
                break;
            case 5:
                this.continuation.resumeWith(googleMap);
                break;
            case 6:
                this.continuation.resumeWith(googleMap);
                break;
            default:
                this.continuation.resumeWith(googleMap);
                break;
        }
    }
}
