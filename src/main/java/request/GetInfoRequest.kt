package request

/**
 * The AP GET_INFO request under the name the device manager imports.
 */
typealias GetInfoRequest = app.bluetooth.request.GetInfoRequest
