// Stand-in for Firebase Remote Config's settings (how long fetched values stay fresh).
package remoteconfig

class RemoteConfigSettings(builder: Builder) {
    val minimumFetchInterval = builder.minimumFetchInterval

    class Builder {
        var minimumFetchInterval = 43200L
    }
}
