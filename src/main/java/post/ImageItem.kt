/*
 * A holder for one image string, set only through the constructor.
 */
package post

class ImageItem {
    var image: String
    constructor(image: String) {
        this.image = image
    }
}
