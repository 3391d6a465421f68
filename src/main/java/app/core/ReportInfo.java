/*
 * Read-only view of a report's path, name, version, params, headers, tags and extras.
 */
package app.core;

import java.util.List;
import java.util.Map;

public interface ReportInfo {
    String getPath();

    String getName();

    String getVersion();

    Map getParams();

    Map getHeaders();

    List getTags();

    Map getExtras();
}
