package love.valentine.ecard.heart;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
