package sliding.puzzle.hassaan;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
