package app.replay;

import ed.k_2;

public final class SourceHolder {
    /**
     * classId is stored for a switch elsewhere and is not read here.
     */
    public final int classId;
    public final k_2 source;

    public SourceHolder(k_2 source, int i4) {
        this.classId = i4;
        this.source = source;
    }
}
