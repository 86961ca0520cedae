// Stand-in for the DiscreteScrollView library's orientation type (yarolegovich, served only from JCenter).
package app.feature.power.save.widget;

public enum ByteUnit {
    HORIZONTAL,
    VERTICAL
}
