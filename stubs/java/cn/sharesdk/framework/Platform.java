// Stand-in for ShareSDK's Platform. Shares go through the system chooser here, not through a platform client.
package cn.sharesdk.framework;

public class Platform {

    public static class ShareParams {

        private String text;
        private String url;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The system share sheet is the client of this stand-in. */
    public boolean isClientValid() {
        return true;
    }
}
