/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package cz.dalmenia.teribear.activities;

class StoryActivityMarker {
}
