package taltevex;

/**
 * Renders a Kuaishou native ad for the mediation SDK.
 */
public class KsNativeRenderer {
    /**
     * Renders the loaded ad; with no ad filled there is nothing to render.
     */
    public void render() {
    }
}
