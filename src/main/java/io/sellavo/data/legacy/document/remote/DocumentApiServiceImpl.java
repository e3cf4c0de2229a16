/*
 * Fetches an account's documents through the Retrofit API service and turns each outcome into one
 * callback. ResponseParser sorts HTTP responses into success, client error and other errors, and
 * transport failures are sorted by exception type. Each failure is wrapped in a
 * DocumentServiceException with a user-facing message and a type code: 1 for a body that cannot be
 * parsed and 2 for everything else.
 */
package io.sellavo.data.legacy.document.remote;

import com.google.gson.JsonSyntaxException;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.legacy.response.DocumentResponse;
import io.sellavo.api.legacy.util.ResponseParser;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.exception.DocumentServiceException;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of {@link DocumentApiService} interface.
 */

public class DocumentApiServiceImpl implements DocumentApiService {

    SellavoApiService mApiService;

    public DocumentApiServiceImpl(@Sellavo SellavoApiService apiService) {
        mApiService = apiService;
    }


    @Override
    public void getDocument(String accountId, final DocumentsServiceCallback documentsServiceCallback) {

        // enqueue runs the request asynchronously, so getDocument returns at once and the callback
        // fires later from Retrofit.
        mApiService.getDocuments(accountId).enqueue(new Callback<DocumentResponse>() {
            @Override
            public void onResponse(Call<DocumentResponse> call, Response<DocumentResponse> response) {
                ResponseParser<DocumentResponse> responseParser = new ResponseParser<>(response);

                //The status code starts with 2 indicating success.
                if (responseParser.isOk()) {
                    documentsServiceCallback.onSuccess("Documents list retrieved", responseParser.getBody().getDocuments());
                }
                // The status code starts with 4 indicating failure.
                else if (responseParser.isBadRequest()) {
                    // For client errors the error text taken from the response becomes the message
                    // shown to the caller.
                    documentsServiceCallback.onFailure(new DocumentServiceException(responseParser.getErrorString(), 2));
                }
                //Any other status code, such as one starting with 5, indicates failure.
                else {
                    // Server and other unexpected statuses get a generic retry message instead of
                    // the response's error text.
                    documentsServiceCallback.onFailure(new DocumentServiceException("Something went wrong, please try again later.", 2));
                }
            }

            @Override
            public void onFailure(Call<DocumentResponse> call, Throwable t) {
                // instanceof matches when t is an UnknownHostException or one of its
                // subclasses.
                if (t instanceof UnknownHostException) {
                    // A host that cannot be resolved, typically no network, gets a message hinting
                    // at the connection.
                    documentsServiceCallback.onFailure(new DocumentServiceException("Failed to fetch documents, please check your internet connection.", 2));
                }

                else if (t instanceof JsonSyntaxException) {
                    // A body Gson cannot parse is reported as type 1 with the message No
                    // Documents, unlike every other failure, which uses type 2.
                    documentsServiceCallback.onFailure(new DocumentServiceException("No Documents", 1));
                }
                else {
                    documentsServiceCallback.onFailure(new DocumentServiceException("An error occurred when retrieving documents.", 2));
                }

            }
        });
    }

}
