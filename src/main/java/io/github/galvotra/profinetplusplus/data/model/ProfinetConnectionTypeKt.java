package io.github.galvotra.profinetplusplus.data.model;

/**
 * Returns true for the PROFIBUS-side connection types (gateway or MPI/USB adapter).
 */
public final class ProfinetConnectionTypeKt {
    /**
     * Returns false for null and for every other constant, including the three TCP types.
     */
    public static final boolean isProfibus(final ProfinetConnectionType connectionType) {
        return connectionType == ProfinetConnectionType.PROFIBUS_GATEWAY ||
                connectionType == ProfinetConnectionType.MPI_USB;
    }
}
