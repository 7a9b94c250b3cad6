package com.rensarel.self_service.bal;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rensarel.self_service.stubs.BackendStandIn;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Reads the backend stand-in's state over its own REST calls, as the customer, to check what a job changed there. */
final class BackendQuery {

    private BackendQuery() {
    }

    static JsonElement get(BackendStandIn backend, String number, String password, String path) throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        String login = "{\"username\":\"" + number + "\",\"password\":\"" + password + "\"}";
        HttpResponse<String> session = http.send(HttpRequest.newBuilder(URI.create(backend.baseUrl() + "auth/login"))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(login)).build(),
                HttpResponse.BodyHandlers.ofString());
        String token = JsonParser.parseString(session.body()).getAsJsonObject().get("accessToken").getAsString();
        HttpResponse<String> answer = http.send(HttpRequest.newBuilder(URI.create(backend.baseUrl() + path.replace("*", "%2A")))
                .header("accessToken", token).GET().build(), HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(answer.body());
    }
}
