/*
 * Holds a saved image's path and pixel width and height; compressImage fills it after writing a
 * cache file.
 */
package app.image3;

public class ImageInfo {
    private String path;
    private int width;
    private int height;

    public int getHeight() {
        return height;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public ImageInfo() {
    }

    public ImageInfo(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public static class PagedImageInfo extends ImageInfo {
        private int index;
        private int total;

        /**
         * PagedImageInfo records only its index among total items; the inherited path stays null
         * and both sizes zero.
         */
        public PagedImageInfo(int index, int total) {
            this.index = index;
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public int getIndex() {
            return index;
        }
    }
}
