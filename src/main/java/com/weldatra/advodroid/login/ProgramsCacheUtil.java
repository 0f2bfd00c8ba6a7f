/*
 * Static helpers that read and update the cached program list held by AppStateManger. URI helpers
 * split a deep-link path into brand and program slugs. Lookups scan the cached ProgramResponse for
 * the first program matching by slug, root-URL host or id. The update method appends a program
 * whose id is not cached yet and writes the whole response back as JSON.
 */
package com.weldatra.advodroid.login;

import android.net.Uri;

import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProgramsCacheUtil
{
    /**
     * Requires at least two path segments even though it only reads the first: "/acme/rewards"
     * gives "acme", while "/acme" gives "".
     */
    public static String extractBrandSlugFromUri(Uri uri)
    {
        String result = "";
        if (uri != null)
        {
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments != null && pathSegments.size() > 1 && StringUtils.isNotBlank(pathSegments.get(0)))
            {
                result = pathSegments.get(0);
            }
        }
        return result;
    }

    public static String extractProgramSlugFromUri(Uri uri)
    {
        String result = "";
        if (uri != null)
        {
            List<String> pathSegments = uri.getPathSegments();
            // For "/acme/rewards" this returns "rewards"; a single-segment path or a blank second
            // segment returns "".
            if (pathSegments != null && pathSegments.size() > 1 && StringUtils.isNotBlank(pathSegments.get(1)))
            {
                result = pathSegments.get(1);
            }
        }
        return result;
    }

    /**
     * Returns the first cached program whose slug equals the URI's program slug or whose root URL
     * ends with the URI host, or null when nothing matches or no cache exists.
     */
    public static Program getCachedProgramData(Uri uri)
    {
        Program result = null;
        if (uri != null)
        {
            String programSlug = ProgramsCacheUtil.extractProgramSlugFromUri(uri);
            ProgramResponse programResponse = AppStateManger.getProgramResponseObject();
            if (programResponse != null)
            {
                List<Program> allPrograms = programResponse.getPrograms();
                for (Program program : allPrograms)
                {
                    if (StringUtils.equals(program.getSlug(), programSlug) || ProgramsCacheUtil.compareRootUrl(program, uri))
                    {
                        result = program;
                        break;
                    }
                }
            }
        }
        return result;
    }

    public static boolean compareRootUrl(Program program, Uri uri)
    {
        return StringUtils.endsWith(program.getRootUrl(), uri.getHost());
    }

    /**
     * The id lookup must run before the response is read, because it decides whether to append; a
     * program already cached by id is left unchanged, but the response is still written back.
     */
    public static void updateCachedProgramdata(Program tenantInfoModel)
    {
        Program  cachedData = getCachedProgramData(tenantInfoModel.getId());
        ProgramResponse programResponse = AppStateManger.getProgramResponseObject();
        if (programResponse == null)
        {
           // With no cached response, a new one is built that holds only this program.
           programResponse = new ProgramResponse();
            List<Program> programList = new ArrayList<>();
            programList.add(tenantInfoModel);
            programResponse.setPrograms(programList);
        }
        else if (cachedData == null)
        {
            List<Program> programList = programResponse.getPrograms();
            programList.add(tenantInfoModel);
            programResponse.setPrograms(programList);
        }
        // The cache is stored as a JSON string, so every update re-serialises the whole response.
        AppStateManger.setProgramJson(JsonUtil.objToString(programResponse));

    }

    /**
     * Linear scan by id returning the first match; a null id or an empty cache gives null.
     */
    public static Program getCachedProgramData(String id)
    {
        Program result = null;
        if (id != null)
        {
            ProgramResponse programResponse = AppStateManger.getProgramResponseObject();
            if (programResponse != null)
            {
                List<Program> allPrograms = programResponse.getPrograms();
                for (Program program : allPrograms)
                {
                    if (StringUtils.equals(program.getId(), id))
                    {
                        result = program;
                        break;
                    }
                }
            }
        }
        return result;
    }
}
