/*
 * A holder for one title string, set only through the constructor.
 */
package post

class TitleItem {
    var title: String

    constructor(title: String) {
        this.title = title
    }
}
