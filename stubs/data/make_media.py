# Makes the placeholder media the stub server's data names: PNGs with one solid shape each
# (zlib/struct only), the theme-category .webp images and 1 s solid-colour MP4s (with ffmpeg).
# Run from stubs/data: python3 make_media.py
import os, struct, subprocess, zlib

def png(path, w, h, shape, fg, bg):
    rows = b""
    for y in range(h):
        row = bytearray(b"\0")
        for x in range(w):
            u, v = (x + 0.5) / w, (y + 0.5) / h
            if shape == "circle":
                inside = (u - 0.5) ** 2 * w * w + (v - 0.5) ** 2 * h * h <= (min(w, h) * 0.4) ** 2
            elif shape == "triangle":
                inside = 0.15 < v < 0.85 and abs(u - 0.5) < (v - 0.15) * 0.6
            elif shape == "diamond":
                inside = abs(u - 0.5) + abs(v - 0.5) < 0.4
            else:
                inside = 0.1 < u < 0.9 and 0.15 < v < 0.85
            row += bytes(fg if inside else bg)
        rows += bytes(row)
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))

def ffmpeg(path, source, args):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    subprocess.run(["ffmpeg", "-y", "-loglevel", "error"] + source + args + [path], check=True)

def mp4(path, colour):
    ffmpeg(path, ["-f", "lavfi", "-i", "color=c=%s:s=90x160:d=1:r=5" % colour],
           ["-c:v", "libx264", "-preset", "veryslow", "-crf", "40", "-pix_fmt", "yuv420p", "-movflags", "+faststart"])

GREEN, RED, ORANGE, TEAL, PURPLE, BLUE = (0x77, 0xB1, 0x3A), (0xDE, 0x34, 0x3A), (0xFD, 0x99, 0x01), (0x01, 0xBF, 0xAD), (0xC7, 0x34, 0xF9), (0x21, 0xAC, 0xDB)
LIGHT, DARK = (0xF2, 0xF2, 0xF2), (0x20, 0x24, 0x30)

for i, (shape, c) in enumerate([("circle", GREEN), ("triangle", RED), ("diamond", BLUE)], 1):
    png("media/app%d_icon.png" % i, 96, 96, shape, c, LIGHT)
    png("media/app%d_banner.png" % i, 320, 120, shape, c, LIGHT)
png("media/ad_icon.png", 96, 96, "circle", ORANGE, LIGHT)
png("media/ad_banner.png", 320, 50, "rect", ORANGE, LIGHT)
png("media/ad_image.png", 320, 180, "diamond", TEAL, LIGHT)
png("media/ad_dialog.png", 300, 400, "circle", PURPLE, LIGHT)
png("media/ad_full.png", 360, 640, "triangle", ORANGE, DARK)
for i, (shape, c) in enumerate([("circle", PURPLE), ("diamond", TEAL), ("triangle", ORANGE)], 1):
    png("themes/images/caller/thumbnail/%d.png" % i, 120, 200, shape, c, DARK)
    png("themes/images/caller/themeImage/%d.png" % i, 360, 640, shape, c, DARK)
for i, (name, shape, c, colour) in enumerate([("falling_stars", "diamond", BLUE, "0x21ACDB"),
                                              ("red_glow", "circle", RED, "0xDE343A"),
                                              ("green_wave", "triangle", GREEN, "0x77B13A")]):
    png("themes/live/%s/thumbnail/thumb.png" % name, 120, 200, shape, c, DARK)
    mp4("themes/live/%s/themeImage/live.mp4" % name, colour)
for i, (shape, c) in enumerate([("rect", TEAL), ("circle", PURPLE), ("diamond", ORANGE), ("triangle", GREEN)], 1):
    png("./category.png", 180, 320, shape, c, DARK)
    ffmpeg("themes/images/category/%d.webp" % i, ["-i", "category.png"], ["-c:v", "libwebp", "-lossless", "1"])
    os.remove("category.png")
mp4("media/ad_video.mp4", "0xFD9901")
# The weather icons the city table names, at the path of the weather service's icon address.
for icon, shape, c in [("50d", "rect", TEAL), ("03d", "diamond", BLUE), ("10d", "triangle", PURPLE), ("01d", "circle", ORANGE)]:
    png("img/w/%s.png" % icon, 50, 50, shape, c, LIGHT)
