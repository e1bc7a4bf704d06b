package logging2;

/**
 * A logger under its own tag (the role of xlog's Logger), made by AppLogger.tag(name).build(),
 * optionally with its messages formatted.
 */
public final class LogTag {
    private final String tag;
    private final boolean formatted;

    private LogTag(Builder builder) {
        tag = builder.tag;
        formatted = builder.formatted;
    }

    public static final class Builder {
        private final String tag;
        private boolean formatted;

        Builder(String tag) {
            this.tag = tag;
        }

        public Builder withFormatter() {
            formatted = true;
            return this;
        }

        public LogTag build() {
            return new LogTag(this);
        }
    }
}
